/*
 * Response holder with a single user id field and Lombok-generated accessors.
 */
package com.fenlenex.mall.balance.client.vo;

import lombok.Data;

@Data
public class GetUserIdRes {

    private  String userKid;
}
