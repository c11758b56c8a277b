/*
 * Stands in for AdminProgramClient when a remote call to the admin service cannot complete. It
 * logs the request that failed at error level and reports failure. Every method returns false, so
 * a caller sees the same value as an explicit refusal from the service and cannot tell the two
 * apart from the result alone.
 */
package com.fenlenex.mall.admin.client.hystrix;

import com.fenlenex.mall.admin.client.AdminProgramClient;
import com.fenlenex.mall.admin.vo.AuthorizedReq;
import com.fenlenex.mall.admin.vo.CancelAuthorized;
import com.fenlenex.mall.admin.vo.UpdateMiniProgramReq;
import com.fenlenex.mall.admin.vo.UpdateMiniProgramStateReq;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Registered as a bean because Feign looks the fallback up in the application context.
 */
@Component
public class AdminProgramClientHystrix implements AdminProgramClient {
	
	private static final Logger log = LoggerFactory.getLogger(AdminProgramClientHystrix.class);
	@Override
	public boolean updateMiniProgramByRegister(UpdateMiniProgramReq updateMiniProgramReq) {
		log.error(" server-mall-admin-client  -->  AdminProgramClient --> updateMiniProgramByRegister 断路器异常 --> {}",updateMiniProgramReq);
		return false;
	}
	@Override
	public boolean authorized(AuthorizedReq authorizedReq) {
		log.error(" server-mall-admin-client  -->  AdminProgramClient --> authorized 断路器异常 --> {}",authorizedReq);
		return false;
	}
	@Override
	public boolean cancelAuthorized(CancelAuthorized cancelAuthorized) {
		log.error(" server-mall-admin-client  -->  AdminProgramClient --> cancelAuthorized 断路器异常 --> {}",cancelAuthorized);
		return false;
	}
	@Override
	public boolean updateMiniProgramState(UpdateMiniProgramStateReq umpr) {
		log.error(" server-mall-admin-client  -->  AdminProgramClient --> updateMiniProgramState 断路器异常 --> {}",umpr);
		return false;
	}

}
