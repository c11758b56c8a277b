/*
 * Feign client that posts member data to the /synchMemberInfo path of the service registered under
 * the name MemberClient and returns the synchronization result. MemberClientHystrix stands in when
 * a call fails.
 */
package com.fenlenex.mall.balance.client.member;

import com.fenlenex.mall.balance.client.member.hystrix.MemberClientHystrix;
import com.fenlenex.mall.balance.client.vo.SynchMemberInfoReq;
import com.fenlenex.mall.balance.client.vo.SynchMemberInfoRes;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "MemberClient",fallback = MemberClientHystrix.class)
public interface MemberClient {

    @PostMapping("/synchMemberInfo")
    public SynchMemberInfoRes synchMemberInfo(@RequestBody SynchMemberInfoReq synchMemberInfoReq);
}
