/*
 * Command-line example that sends one content text to all devices, to tags and to aliases, then
 * exchanges a WeChat code for an openid, printing each result. The arguments are content,
 * comma-separated tags, comma-separated aliases and the code.
 */
package com.fenlenex.examples;

import com.fenlenex.mall.push.ServerMallPushClientApplication;
import com.fenlenex.mall.push.ao.PushAliasReq;
import com.fenlenex.mall.push.ao.PushAllReq;
import com.fenlenex.mall.push.ao.PushTagReq;
import com.fenlenex.mall.push.client.PushClient;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.context.annotation.Import;

/**
 * 示例：推送给全部设备、按标签、按别名，并用微信 code 换 openid。参数：内容 标签(逗号分隔) 别名(逗号分隔) code
 */
@SpringBootConfiguration
@EnableAutoConfiguration
@Import(ServerMallPushClientApplication.class)
public class PushClientExample implements CommandLineRunner {
    @Autowired
    private PushClient pushClient;

    public static void main(String[] args) {
        System.exit(SpringApplication.exit(SpringApplication.run(PushClientExample.class, args)));
    }

    @Override
    public void run(String... args) {
        PushAllReq all = new PushAllReq();
        // Only the broadcast gets a title, the PushClient.waitingOrder constant; the tag and alias
        // requests leave their titles null.
        all.setTitle(PushClient.waitingOrder);
        all.setContent(args[0]);
        System.out.println("sendAll -> " + pushClient.sendAll(all));
        PushTagReq tag = new PushTagReq();
        // split(",") turns "a,b" into [a, b]; an argument with no comma gives a one-element list.
        tag.setTags(List.of(args[1].split(",")));
        tag.setContent(args[0]);
        System.out.println("sendPushTag -> " + pushClient.sendPushTag(tag));
        PushAliasReq alias = new PushAliasReq();
        alias.setAlias(List.of(args[2].split(",")));
        alias.setContent(args[0]);
        System.out.println("sendPushAlias -> " + pushClient.sendPushAlias(alias));
        // The openid is wrapped in quotes so that the empty string returned by the fallback is
        // visible in the output.
        System.out.println("getOpenByCode -> \"" + pushClient.getOpenByCode(args[3]) + "\"");
    }
}
