package com.fenlenex.stubs;

import com.fenlenex.mall.balance.client.mall.DistributorClient;
import com.fenlenex.mall.balance.client.vo.ConfirmNumberGoods;
import com.fenlenex.mall.balance.client.vo.ConfirmNumberProductsReq;
import com.fenlenex.mall.balance.client.vo.FindAllPreparingRes;
import com.fenlenex.mall.balance.client.vo.RegisteredDistributorMerchantReq;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for server-mall-distributor: a registered merchant's confirmed weighings become its
 * preparing records, one per order, whose amount is the sum of the goods' numbers (unit price 1).
 */
@RestController
public class DistributorStub implements DistributorClient {

    /** 配送商户手机号 与其预处理记录 */
    private final Map<String, List<FindAllPreparingRes>> merchants = new ConcurrentHashMap<>();

    @Override
    public List<FindAllPreparingRes> findAllPreparing(String phone, String time) {
        return merchants.getOrDefault(phone, List.of());
    }

    @Override
    public boolean confirmNumberProducts(ConfirmNumberProductsReq req) {
        List<FindAllPreparingRes> preparing = merchants.get(String.valueOf(req.getPhone()));
        if (preparing == null || !StringUtils.hasText(req.getOrderKid()) || req.getGoodsList() == null
                || preparing.stream().anyMatch(p -> p.getKid().equals(req.getOrderKid()))) {
            return false;
        }
        FindAllPreparingRes res = new FindAllPreparingRes();
        res.setKid(req.getOrderKid());
        res.setPayAmount(req.getGoodsList().stream().mapToDouble(ConfirmNumberGoods::getGoodsNumber).sum());
        return preparing.add(res);
    }

    @Override
    public boolean registeredDistributorMerchant(RegisteredDistributorMerchantReq req) {
        return StringUtils.hasText(req.getPhone()) && StringUtils.hasText(req.getName())
                && merchants.putIfAbsent(req.getPhone(), new CopyOnWriteArrayList<>()) == null;
    }
}
