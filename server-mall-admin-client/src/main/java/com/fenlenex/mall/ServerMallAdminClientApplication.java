/*
 * Marks the client module as configuration that scans its package tree and enables Feign client
 * interfaces.
 */
package com.fenlenex.mall;

import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@ComponentScan
@Configuration
@EnableFeignClients
public class ServerMallAdminClientApplication {
}
