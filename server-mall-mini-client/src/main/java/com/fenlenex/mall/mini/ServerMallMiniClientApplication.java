package com.fenlenex.mall.mini;

import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/** MiniClient 服务客户端接口: Service 开启配置 */
@ComponentScan
@EnableFeignClients
@Configuration
public class ServerMallMiniClientApplication {

}
