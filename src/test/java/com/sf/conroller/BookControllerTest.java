/*
 * Drives the /book endpoints through MockMvc inside a full Spring Boot context and checks only
 * what comes back: page text, status, headers and bytes. The upload and download tests use the
 * real file system under D:. They create or expect files there and delete them in finally blocks,
 * so a failed assertion does not leave files behind for the next run.
 */
package com.sf.conroller;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class BookControllerTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void methodMappings() throws Exception {
        // Each of the four verbs goes to its own path, and each must render the same result page,
        // matched by substring.
        mockMvc.perform(get("/book/getBook")).andExpect(content().string(containsString("<h1>result</h1>")));
        mockMvc.perform(post("/book/addBook")).andExpect(content().string(containsString("<h1>result</h1>")));
        mockMvc.perform(put("/book/updateBook")).andExpect(content().string(containsString("<h1>result</h1>")));
        mockMvc.perform(delete("/book/deleteBook")).andExpect(content().string(containsString("<h1>result</h1>")));
        // 其他请求方式被拒绝
        mockMvc.perform(get("/book/addBook")).andExpect(status().isMethodNotAllowed());
    }

    @Test
    void userNameReachesPage() throws Exception {
        // Each path must put one specific user name into its model, and that name has to reach the
        // rendered page for the test to pass.
        mockMvc.perform(get("/book/testJavaWebModel")).andExpect(content().string(containsString("韩梅梅")));
        mockMvc.perform(get("/book/testModelAndView")).andExpect(content().string(containsString("李磊")));
        mockMvc.perform(get("/book/testModel")).andExpect(content().string(containsString("韩梅梅")));
        mockMvc.perform(get("/book/testModelMap")).andExpect(content().string(containsString("李雷")));
        mockMvc.perform(get("/book/testMap")).andExpect(content().string(containsString("李雷")));
    }

    @Test
    void redirectAndForward() throws Exception {
        // A redirect must answer 302 with the relative target ok. A forward stays inside the
        // server, so only its forwarded URL is checked. The third call confirms that ok itself
        // renders the result page.
        mockMvc.perform(get("/book/testRedirect")).andExpect(status().isFound()).andExpect(redirectedUrl("ok"));
        mockMvc.perform(get("/book/testforward")).andExpect(forwardedUrl("ok"));
        mockMvc.perform(get("/book/ok")).andExpect(content().string(containsString("<h1>result</h1>")));
    }

    @Test
    void uploadFile() throws Exception {
        // The three parts share the field name file, so the endpoint must accept several files
        // under one parameter and save each under its original name.
        File a = new File("D:\\a.txt"), b = new File("D:\\b.txt"), empty = new File("D:\\empty.txt");
        try {
            mockMvc.perform(multipart("/book/uploadFile")
                    .file(new MockMultipartFile("file", "a.txt", "text/plain", "aaa".getBytes()))
                    .file(new MockMultipartFile("file", "b.txt", "text/plain", "bbb".getBytes()))
                    .file(new MockMultipartFile("file", "empty.txt", "text/plain", new byte[0])))
                    .andExpect(status().isOk());
            assertArrayEquals("aaa".getBytes(), Files.readAllBytes(a.toPath()));
            assertArrayEquals("bbb".getBytes(), Files.readAllBytes(b.toPath()));
            // The zero-byte part must be skipped rather than written, which is why finally deletes
            // only a and b.
            assertFalse(empty.exists());
        } finally {
            a.delete();
            b.delete();
        }
    }

    @Test
    void downloadFile() throws Exception {
        File dir = new File("D:");
        File file = new File(dir, "123.jpg");
        // (byte) 0xff is -1, a value outside ASCII, so a download that passed the body through a
        // text encoding would fail the byte comparison.
        byte[] bytes = {1, 2, 3, (byte) 0xff};
        dir.mkdir();
        Files.write(file.toPath(), bytes);
        try {
            // The header must mark the body as an attachment named after the file, and the body
            // must equal the bytes written above exactly.
            mockMvc.perform(get("/book/downloadFile"))
                    .andExpect(header().string("Content-Disposition", "attachment;filename=123.jpg"))
                    .andExpect(content().bytes(bytes));
        } finally {
            file.delete();
            dir.delete();
        }
    }
}
