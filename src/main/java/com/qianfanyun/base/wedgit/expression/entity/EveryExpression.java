package com.qianfanyun.base.wedgit.expression.entity;

/**
 * One expression: its path in the package ("folder/file") and where it is found locally.
 */
public class EveryExpression {
    private String path;
    private String localSmilePath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLocalSmilePath() {
        return localSmilePath;
    }

    public void setLocalSmilePath(String localSmilePath) {
        this.localSmilePath = localSmilePath;
    }
}
