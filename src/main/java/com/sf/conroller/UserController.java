/*
 * Two JSON endpoints share the same five users, which are rebuilt on every request with the
 * current time. One returns all five, and the other returns a copy of the user whose id matches
 * the one bound from the request.
 */
package com.sf.conroller;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class UserController {

/**
 * Returns the users as a JSON array in insertion order, z1 through z5.
 */
@RequestMapping(value = "/getUserList")
    @ResponseBody //自动转json
    public List<User>  getUserList ( ) {
        User z1 = new User(1,"z1",11.1,new Date());
        User z2 = new User(2,"z2",12.2,new Date());
        User z3 = new User(3,"z3",13.3,new Date());
        User z4 = new User(4,"z4",14.4,new Date());
        User z5 = new User(5,"z5",15.5,new Date());
        List<User> userList = new ArrayList<>();
        userList.add(z1);
        userList.add(z2);
        userList.add(z3);
        userList.add(z4);
        userList.add(z5);
        System.out.println("===>"+userList.toString());
        return userList;
    }

    @RequestMapping(value = "/getUserInfoById")
    @ResponseBody //自动转json
    public User getUserInfoById(User user) {
    // 请求参数自动绑定到User对象
        User z1 = new User(1,"z1",11.1,new Date());
        User z2 = new User(2,"z2",12.2,new Date());
        User z3 = new User(3,"z3",13.3,new Date());
        User z4 = new User(4,"z4",14.4,new Date());
        User z5 = new User(5,"z5",15.5,new Date());
        List<User> userList = new ArrayList<>();
        userList.add(z1);
        userList.add(z2);
        userList.add(z3);
        userList.add(z4);
        userList.add(z5);

        User user2 = new User();
       for (User user1: userList){
            // The userId comes from request parameters, so "?userId=3" selects z3.
            if(user.getUserId()==user1.getUserId()){
                // The loop returns on the first match and sends back a new User holding the copied
                // values rather than the list element itself.
                BeanUtils.copyProperties(user1,user2);
                return user2;
            }
       }

        // Reached when no id matches, for example "?userId=9", and returns the empty User made by
        // the no-argument constructor.
        return user2;

    }

}
