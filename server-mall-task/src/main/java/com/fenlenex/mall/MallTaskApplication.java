/*
 * Starts the Spring Boot service with discovery-client registration on and
 * DataSourceAutoConfiguration excluded, so Spring Boot builds no JDBC DataSource of its own.
 */
package com.fenlenex.mall;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;

/**
 * 启动定时任务
 *
 *
 */
@SpringBootApplication(exclude = DataSourceAutoConfiguration.class)
@EnableDiscoveryClient
public class MallTaskApplication {
    public static void main(String[] args) {
        SpringApplication.run(MallTaskApplication.class, args);
    }
}
