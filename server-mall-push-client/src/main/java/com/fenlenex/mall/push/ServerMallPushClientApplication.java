/*
 * Scans this package and its subpackages for beans and enables Feign client interfaces such as
 * PushClient.
 */
package com.fenlenex.mall.push;

import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@ComponentScan
@Configuration
@EnableFeignClients
public class ServerMallPushClientApplication {


}
