package com.prirarix;

import java.io.IOException;

import org.junit.jupiter.api.BeforeAll;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import stubs.hosts.Hosts;

/**
 * Runs the program on a random port, with the stand-in hosts of stubs/ in this JVM on the port
 * application.yml points at.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class StandInTest {
    @Autowired
    protected TestRestTemplate http;
    @Autowired
    protected JdbcTemplate jdbc;

    @BeforeAll
    static void startHosts() throws IOException {
        Hosts.start(18080);
    }

    protected TestRestTemplate admin() {
        return http.withBasicAuth("admin", "admin123");
    }
}
