/*
 * Registers Spring components and Feign client interfaces found under this class's package and its
 * subpackages.
 */
package com.fenlenex.mall;

import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@ComponentScan
@Configuration
@EnableFeignClients
public class ClientApplication {
}
