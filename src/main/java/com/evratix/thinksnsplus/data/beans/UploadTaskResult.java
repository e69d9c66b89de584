/*
 * Holds the node from an upload's response, filled only by deserialization because it has no
 * setter.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * The result of uploading a file: node is the uploaded file's node, the value that requests
 * refer to it by.
 */
public class UploadTaskResult {

    private String node;

    public String getNode() {
        return node;
    }
}
