/*
 * Boots the Spring application by passing its class and command-line arguments to
 * SpringApplication.run.
 */
package com.sf;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication	// 扫描com.sf下的包，包括com.sf.conroller
public class Application {

    public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }
}
