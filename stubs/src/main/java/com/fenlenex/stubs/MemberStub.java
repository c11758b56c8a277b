package com.fenlenex.stubs;

import com.fenlenex.mall.balance.client.member.MemberClient;
import com.fenlenex.mall.balance.client.vo.SynchMemberInfoReq;
import com.fenlenex.mall.balance.client.vo.SynchMemberInfoRes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the MemberClient service: a member is found by phone, created on its first sync
 * with the next id, and its name is updated on each sync. No phone, no member.
 */
@RestController
public class MemberStub implements MemberClient {

    /** 会员手机号 与会员信息 */
    private final Map<String, SynchMemberInfoRes> members = new ConcurrentHashMap<>();

    @Override
    public SynchMemberInfoRes synchMemberInfo(SynchMemberInfoReq req) {
        if (!StringUtils.hasText(req.getPhone())) {
            return null;
        }
        SynchMemberInfoRes member = members.computeIfAbsent(req.getPhone(), phone -> {
            SynchMemberInfoRes res = new SynchMemberInfoRes();
            res.setUserKid("U" + (members.size() + 1));
            res.setPhone(phone);
            return res;
        });
        if (StringUtils.hasText(req.getName())) {
            member.setName(req.getName());
        }
        return member;
    }
}
