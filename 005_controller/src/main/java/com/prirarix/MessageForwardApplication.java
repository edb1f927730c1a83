/*
 * Spring Boot entry point; components are scanned from com.prirarix down, and MyBatis mapper
 * interfaces are registered from any package named mapper below it.
 */
package com.prirarix;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 启动程序：扫描 com.prirarix 下的组件与 mapper
 */
@SpringBootApplication
@MapperScan("com.prirarix.**.mapper")
public class MessageForwardApplication {
    public static void main(String[] args) {
        SpringApplication.run(MessageForwardApplication.class, args);
    }
}
