/*
 * Checks the paths, query strings and bodies that the distributor, merchant and member clients
 * send, and how they decode the answers. Each test queues one answer per call through answer() and
 * compares sent against the expected request line. A final test checks the fallback value each
 * client returns when the service answers 500.
 */
package com.fenlenex.mall.balance.client;

import static org.assertj.core.api.Assertions.assertThat;

import com.fenlenex.mall.balance.client.mall.DistributorClient;
import com.fenlenex.mall.balance.client.mall.MerchantClient;
import com.fenlenex.mall.balance.client.member.MemberClient;
import com.fenlenex.mall.balance.client.vo.*;
import com.fenlenex.mall.test.ClientTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = ServerMallBalanceClientApplication.class)
class BalanceClientTest extends ClientTestSupport {
    @Autowired
    DistributorClient distributor;
    @Autowired
    MerchantClient merchant;
    @Autowired
    MemberClient member;

    @Test
    void distributorOrders() throws Exception {
        // The list answer is decoded into order objects, and payAmount 3.5 must come back as
        // exactly 3.5.
        assertThat(answer("[{'kid':'K1','payAmount':3.5}]", () -> distributor.findAllPreparing("138", "2026-12-17 10:00:00")).get(0).getPayAmount()).isEqualTo(3.5);
        // The time value is URL-encoded, with the space as %20 and the colon as %3A, and the line
        // ends in a space because a GET has an empty body.
        assertThat(sent).isEqualTo("GET /distributor/order/findAllPreparing?phone=138&time=2026-12-17%2010%3A00%3A00 ");
        // goodsNumber 0.5 has to be serialized back as 0.5 for the equality below to hold.
        String confirm = "{'orderKid':'K1','phone':'138','goodsList':[{'goodsKid':'G1','goodsNumber':0.5}]}";
        assertThat(answer("true", () -> distributor.confirmNumberProducts(json(confirm, ConfirmNumberProductsReq.class)))).isTrue();
        assertThat(sent).isEqualTo("POST /distributor/order/confirmNumberProducts " + confirm);
    }

    @Test
    void registration() throws Exception {
        // One body serves both registration types because each has only phone and name.
        String req = "{'phone':'138','name':'n'}";
        assertThat(answer("true", () -> distributor.registeredDistributorMerchant(json(req, RegisteredDistributorMerchantReq.class)))).isTrue();
        assertThat(sent).isEqualTo("POST /distributor/dMerchant/registeredDistributorMerchant " + req);
        // The merchant call answers false, so the test shows the client returns the service's
        // value as is.
        assertThat(answer("false", () -> merchant.registeredMerchant(json(req, RegisteredMerchantReq.class)))).isFalse();
        assertThat(sent).isEqualTo("POST /merchant/registeredMerchant " + req);
    }

    @Test
    void memberSync() throws Exception {
        String req = "{'phone':'138','name':'n'}";
        assertThat(answer("{'userKid':'U1','phone':'138','name':'n'}", () -> member.synchMemberInfo(json(req, SynchMemberInfoReq.class))).getUserKid()).isEqualTo("U1");
        assertThat(sent).isEqualTo("POST /synchMemberInfo " + req);
    }

    @Test
    void failedServicesGetFallbacks() throws Exception {
        // The fallbacks differ by method: the preparing-order list and the member sync give null,
        // and the merchant registration gives false.
        assertThat(answer(null, () -> distributor.findAllPreparing("138", "t"))).isNull();
        assertThat(answer(null, () -> merchant.registeredMerchant(new RegisteredMerchantReq()))).isFalse();
        assertThat(answer(null, () -> member.synchMemberInfo(new SynchMemberInfoReq()))).isNull();
    }
}
