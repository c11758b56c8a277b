/*
 * Fallback bean for MemberClient. When the remote member synchronization fails, Feign routes the
 * call here and the caller receives null.
 */
package com.fenlenex.mall.balance.client.member.hystrix;

import com.fenlenex.mall.balance.client.member.MemberClient;
import com.fenlenex.mall.balance.client.vo.SynchMemberInfoReq;
import com.fenlenex.mall.balance.client.vo.SynchMemberInfoRes;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class MemberClientHystrix implements MemberClient {

    private static final Logger log = LoggerFactory.getLogger(MemberClientHystrix.class);
    @Override
    public SynchMemberInfoRes synchMemberInfo(SynchMemberInfoReq synchMemberInfoReq) {
        // Callers must check for null before reading the result.
        return null;
    }
}
