/*
 * Checks the user JSON endpoints through MockMvc in a full Spring Boot context, reading fields by
 * the getter names of User. One test covers the whole list and one covers lookup by id, including
 * an id that does not exist.
 */
package com.sf.conroller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class UserControllerTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void getUserList() throws Exception {
        // The list must hold exactly five users, and the last one's fields pin down the data.
        // Birthday only has to be present; its format is not checked.
        mockMvc.perform(get("/getUserList"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.length()").value(5))
                .andExpect(jsonPath("$[4].userId").value(5))
                .andExpect(jsonPath("$[4].userName").value("z5"))
                .andExpect(jsonPath("$[4].balance").value(15.5))
                .andExpect(jsonPath("$[4].birthday").exists());
    }

    @Test
    void getUserInfoById() throws Exception {
        // The id is sent as a query parameter. An unknown id must still answer 200, with userId 0,
        // the int default a User gets from its no-arg constructor.
        mockMvc.perform(get("/getUserInfoById").param("userId", "3"))
                .andExpect(jsonPath("$.userId").value(3))
                .andExpect(jsonPath("$.userName").value("z3"))
                .andExpect(jsonPath("$.balance").value(13.3));
        // 未知id返回空用户
        mockMvc.perform(get("/getUserInfoById").param("userId", "9"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.userId").value(0))
                .andExpect(jsonPath("$.userName").isEmpty());
    }
}
