/*
 * Gson target for one service record: ids, status, the next due date as a string, an account
 * username and password, and a nested Product under the products key. That key is read as a single
 * object, not an array, so a JSON array there makes Gson throw. Missing keys give null.
 */
package com.valtavo.iconicvpn.model.pojo;

import com.valtavo.iconicvpn.model.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getServicesPojo {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("user_id")
    private Integer userId;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("next_due_date")
    private String nextDueDate;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("products")
    private Product products;

    public Integer getId() {
        return id;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getStatus() {
        return status;
    }

    public String getNextDueDate() {
        return nextDueDate;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public Product getProducts() {
        return products;
    }
}
