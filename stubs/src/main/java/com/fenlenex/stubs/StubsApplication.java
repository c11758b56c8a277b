package com.fenlenex.stubs;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Stand-in: plays server-mall-mini, -push, -admin, -distributor, -merchant, MemberClient and
 * -wxplatform on one port, in memory. Its package lies outside com.fenlenex.mall, so it scans
 * none of the clients' configurations or fallbacks.
 */
@SpringBootApplication
public class StubsApplication {
    public static void main(String[] args) {
        SpringApplication.run(StubsApplication.class, args);
    }
}
