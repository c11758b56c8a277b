/*
 * Spring configuration that component-scans this package tree and enables the Feign clients
 * declared beneath it.
 */
package com.fenlenex.mall.task;

import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan
@EnableFeignClients
public class ServerMallTaskClientApplication{

}
