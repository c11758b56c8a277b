/*
 * Configuration class that scans its own package tree for components and turns on the Feign
 * clients found there.
 */
package com.fenlenex.mall.balance.client;

import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@ComponentScan
@Configuration
@EnableFeignClients
public class ServerMallBalanceClientApplication {
}
