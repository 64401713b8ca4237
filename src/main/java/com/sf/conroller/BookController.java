/*
 * Spring MVC controller whose handlers all sit under "/book" and, except for the download, end by
 * naming the view "result". Some handlers only accept one HTTP method and print a marker. Others
 * put a "userName" value where the "result" view can read it: in a request attribute, a
 * ModelAndView, a Model, a ModelMap or a plain Map. Two handlers reach the "ok" handler, one by a
 * browser redirect and one by a server-side forward. The last two handlers move files: they write
 * uploaded parts to the D: drive root and return a fixed image as a downloadable attachment.
 */
package com.sf.conroller;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/book")	// 本类所有请求映射都位于“/book”下
public class BookController {

//    value 方法映射的url, method 请求方式
    @RequestMapping(value = "/getBook", method=RequestMethod.GET)
// 表示以下方法只处理http get方式
    public String getBook(){
        System.out.println("book-get");
        return "result";
    }

    @RequestMapping(value = "/addBook", method=RequestMethod.POST)
// 表示以下方法只处理http POST方式
    public String addBook(){
        System.out.println("book-post");


        return "result";
    }

    @RequestMapping(value = "/updateBook", method=RequestMethod.PUT)
    public String updateBook(){ // 表示以下方法只处理http put方式
        System.out.println("book-put");
        return "result";
    }

    @RequestMapping(value = "/deleteBook", method=RequestMethod.DELETE)

    public String deleteBook(){ // 表示以下方法只处理http delete方式
        System.out.println("book-delete");
        return "result";
    }


    @RequestMapping("/testJavaWebModel")
    public String testJavaWebModel(HttpServletRequest request) { // 获取request

        // A request attribute is visible to the "result" view during rendering, just like the
        // model attributes set by the handlers below.
        request.setAttribute("userName","韩梅梅");
        return "result";
    }

    @RequestMapping("/testModelAndView")
    public ModelAndView testModelAndView() {
        ModelAndView modelAndView = new ModelAndView();
        modelAndView.setViewName("result");
        // The view, the status and the data travel together in one return value rather than
        // through a method argument.
        modelAndView.setStatus( HttpStatus.OK);
        modelAndView.addObject("userName","李磊");
        return modelAndView;
    }

    @RequestMapping("/testModel")
    public String testModel(Model model) {

        model.addAttribute("userName","韩梅梅");
        return "result";
    }

    @RequestMapping("/testModelMap")
    public String testModelMap(ModelMap modelMap) {

        modelMap.addAttribute("userName","李雷");
        return "result";
    }

    /**
     * Spring passes the request's model as this Map argument, so the entry reaches the view just
     * as in the Model and ModelMap handlers.
     */
    @RequestMapping("/testMap")
    public String testMap(Map map) {

        map.put("userName","李雷");
        return "result";
    }


    @RequestMapping(value = "/testRedirect", method= RequestMethod.GET)
    public String testRedirect( ) {
        System.out.println("测试重定向处理.....");
        // The relative target "ok" resolves against "/book/testRedirect" to "/book/ok", and the
        // browser's new request is a GET, which matches the GET-only "ok" handler.
        return "redirect:ok";  // 重定向到ok请求，浏览器重新发起一次新的请求，地址栏地址会变
    }

    @RequestMapping(value = "/testforward", method= RequestMethod.GET)
    public String testforward() {
        System.out.println("测试转发求处理.....");
        // The forward keeps the original GET request, so the GET-only "ok" handler accepts it.
        return "forward:ok"; // 转发到ok请求，在服务器端完成
    }
    @RequestMapping(value = "/ok", method= RequestMethod.GET)
    public String ok() {
        System.out.println("ok.....");
        return "result";
    }

    // 上传文件
    @RequestMapping(value = "/uploadFile")
    public String uploadFile(@RequestParam("file") MultipartFile[] multipartFiles) throws IOException {
        // Every multipart part named "file" arrives in this array, so one request can carry
        // several files.
        for(MultipartFile multipartFile:multipartFiles){
            // A file input left blank still sends a part, but with no content, and that part is
            // skipped.
            if(!multipartFile.isEmpty()){
                String originalFilename = multipartFile.getOriginalFilename();
                // 只保留文件名部分，防止路径穿越
                String safeName = originalFilename == null ? null : new File(originalFilename).getName();
                // Only the last path segment of the client's name is kept, so "docs/a/b.txt" is
                // written as "D:\b.txt".
                multipartFile.transferTo(new File("D:\\"+safeName));
            }
        }

        return "result";
    }

    //用户从服务器下载文件到本地
    @RequestMapping("/downloadFile")
    public ResponseEntity<byte[]> downloadFile() throws IOException {
        //创建文件实例
        File file = new File("D://123.jpg");
        //创建输入流
        FileInputStream fileInputStream = new FileInputStream(file);
        //创建缓存字节流
        BufferedInputStream inputStream = new BufferedInputStream(fileInputStream);
        //创建字节数组
        byte[] body = new byte[inputStream.available()];
        //读取缓存字节流数据到该字节数组当中
        inputStream.read(body);
        //客户端下载文件在本地显示名称编码格式
        String fileName = "123.jpg";
        fileName = URLEncoder.encode(fileName,"UTF-8");
        //创建http协议头（响应对象）
        HttpHeaders headers = new HttpHeaders();
        //下载显示的文件名
        headers.add("Content-Disposition", "attachment;filename=123.jpg");
        // The "attachment" disposition makes the browser save the bytes as "123.jpg" rather than
        // display them.
        ResponseEntity<byte[]> result = new ResponseEntity<byte[]>(body, headers, HttpStatus.OK);
        //关闭输入流对象


        inputStream.close();
        // The response body is already a complete byte array, so closing the stream here does not
        // affect what is sent.
        return result;
    }
    

}
