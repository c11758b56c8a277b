/*
 * Declares a Feign HTTP client for the "server-mall-admin" service. Each of its four methods POSTs
 * a JSON request body to an /admin/mq path and reads back a boolean. When a call cannot complete,
 * the fallback class supplies the result instead.
 */
package com.fenlenex.mall.admin.client;

import com.fenlenex.mall.admin.client.hystrix.AdminProgramClientHystrix;
import com.fenlenex.mall.admin.vo.AuthorizedReq;
import com.fenlenex.mall.admin.vo.CancelAuthorized;
import com.fenlenex.mall.admin.vo.UpdateMiniProgramReq;
import com.fenlenex.mall.admin.vo.UpdateMiniProgramStateReq;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * With no url attribute, the service name is resolved through service discovery rather than a
 * fixed address.
 */
@FeignClient(value = "server-mall-admin",fallback = AdminProgramClientHystrix.class)
public interface AdminProgramClient {
	
	@PostMapping(value = "/admin/mq/updateMiniProgramByRegister")
	public boolean updateMiniProgramByRegister(@RequestBody UpdateMiniProgramReq updateMiniProgramReq);
	
	@PostMapping(value = "/admin/mq/authorized")
	public boolean authorized(@RequestBody AuthorizedReq authorizedReq);
	
	@PostMapping(value = "/admin/mq/cancelAuthorized")
	public boolean cancelAuthorized(@RequestBody CancelAuthorized cancelAuthorized);
	
	@PostMapping(value = "/admin/mq/updateMiniProgramState")
	public boolean updateMiniProgramState(@RequestBody UpdateMiniProgramStateReq umpr);
	
}
