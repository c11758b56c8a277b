/*
 * Holds an authorization push's app IDs, codes, tokens and expiry values, all as strings, with
 * Lombok generating getters, setters, equals, hashCode and toString.
 */
package com.fenlenex.mall.admin.vo;

import lombok.Data;
import lombok.ToString;

/**
 * The authorization code, access token and refresh token are excluded from the generated toString,
 * but still count in equals and hashCode.
 */
@Data
public class AuthorizedReq {
	/** 推送的公众号appid **/
	private String appId;
	/** 授权小程序的appid **/
	private String authorizerAppId;
	/** 原始推送时间 **/
	private String createTime;
	/** 授权方式（推送） **/
	private String InfoType;
	/** 授权码 **/
	@ToString.Exclude
	private String authorizationCode;
	/** 授权码过期时间 **/
	private String authorizationCodeExpiredTime;
	/** 预授权码 **/
	private String preAuthCode;
	/** 公众号accessToken **/
	@ToString.Exclude
	private String authorizerAccessToken;
	/** 过期时间 **/
	private String expiresIn;
	/** 刷新令牌 **/
	@ToString.Exclude
	private String authorizerRefreshToken;
	/** 授权功能内容 **/
	private String funcInfo;
	
}
