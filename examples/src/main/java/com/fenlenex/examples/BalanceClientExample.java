/*
 * Command-line example that drives the distributor, merchant and member clients with one phone
 * number and name. It registers a delivery merchant, confirms a weighed quantity for one goods
 * line of an order, lists preparing orders, registers a merchant, then syncs a member, printing
 * each result. The arguments are phone, name, order id, goods id and weight, in that order, and
 * every call reuses args[0] as the phone.
 */
package com.fenlenex.examples;

import com.fenlenex.mall.balance.client.ServerMallBalanceClientApplication;
import com.fenlenex.mall.balance.client.mall.DistributorClient;
import com.fenlenex.mall.balance.client.mall.MerchantClient;
import com.fenlenex.mall.balance.client.member.MemberClient;
import com.fenlenex.mall.balance.client.vo.ConfirmNumberGoods;
import com.fenlenex.mall.balance.client.vo.ConfirmNumberProductsReq;
import com.fenlenex.mall.balance.client.vo.RegisteredDistributorMerchantReq;
import com.fenlenex.mall.balance.client.vo.RegisteredMerchantReq;
import com.fenlenex.mall.balance.client.vo.SynchMemberInfoReq;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.context.annotation.Import;

/**
 * 示例：电子秤商户注册、确认称重、查询预处理订单，商户注册和会员同步。参数：手机号 名称 订单号 商品id 称重数量
 */
@SpringBootConfiguration
@EnableAutoConfiguration
@Import(ServerMallBalanceClientApplication.class)
public class BalanceClientExample implements CommandLineRunner {
    @Autowired
    private DistributorClient distributorClient;
    @Autowired
    private MerchantClient merchantClient;
    @Autowired
    private MemberClient memberClient;

    public static void main(String[] args) {
        System.exit(SpringApplication.exit(SpringApplication.run(BalanceClientExample.class, args)));
    }

    @Override
    public void run(String... args) {
        RegisteredDistributorMerchantReq dMerchant = new RegisteredDistributorMerchantReq();
        dMerchant.setPhone(args[0]);
        dMerchant.setName(args[1]);
        System.out.println("registeredDistributorMerchant -> " + distributorClient.registeredDistributorMerchant(dMerchant));
        ConfirmNumberGoods goods = new ConfirmNumberGoods();
        goods.setGoodsKid(args[3]);
        // The weight is parsed as a double, so "0.5" gives 0.5; text that is not a number throws
        // here, after the delivery merchant has already been registered.
        goods.setGoodsNumber(Double.parseDouble(args[4]));
        ConfirmNumberProductsReq confirm = new ConfirmNumberProductsReq();
        confirm.setPhone(args[0]);
        confirm.setOrderKid(args[2]);
        // Only one goods line is confirmed per run.
        confirm.setGoodsList(List.of(goods));
        System.out.println("confirmNumberProducts -> " + distributorClient.confirmNumberProducts(confirm));
        // An empty string goes out as the time query parameter; the client test sends times as
        // yyyy-MM-dd HH:mm:ss.
        System.out.println("findAllPreparing -> " + distributorClient.findAllPreparing(args[0], ""));
        RegisteredMerchantReq merchant = new RegisteredMerchantReq();
        merchant.setPhone(args[0]);
        merchant.setName(args[1]);
        // The ordinary merchant registration reuses the same phone and name as the delivery
        // merchant above.
        System.out.println("registeredMerchant -> " + merchantClient.registeredMerchant(merchant));
        SynchMemberInfoReq member = new SynchMemberInfoReq();
        member.setPhone(args[0]);
        member.setName(args[1]);
        System.out.println("synchMemberInfo -> " + memberClient.synchMemberInfo(member));
    }
}
