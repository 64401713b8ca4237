/*
 * A plain user record with an id, name, balance and birthday, exposed through getters and setters.
 * The endpoints tested in UserControllerTest serialize it to JSON, so those tests read its fields
 * under these getter names.
 */
package com.sf.conroller;

import java.util.Date;

public class User {

    private int userId;
    private String userName;
    private double balance; // 金额
    /**
     * The Date passed to the constructor or setter is stored as given, so later changes to that
     * Date object show through this user.
     */
    private Date birthday;

    /**
     * Leaves every field at its default, so userId is 0 and userName, birthday are null until set.
     */
    public User() {
    }

    public User(int userId, String userName, double balance, Date birthday) {
        this.userId = userId;
        this.userName = userName;
        this.balance = balance;
        this.birthday = birthday;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    @Override
    public String toString() {
        // Birthday prints through Date's own toString, and a null name prints as null.
        return "User{userId=" + userId + ", userName='" + userName + "', balance=" + balance + ", birthday=" + birthday + "}";
    }
}
