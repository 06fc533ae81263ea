/*
 * Carries the fields of a server error answer as a plain bean with getters and setters; data is
 * left untyped as Object, so a reader must check its type before use.
 */
package com.dravirel.module.pojos.response;

/**
 * An error answer of the server (HTTP 400-511): title, description, status and optional data.
 */
public class ErrorResource {
    private String title;
    private String description;
    private String status;
    private Object data;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
}
