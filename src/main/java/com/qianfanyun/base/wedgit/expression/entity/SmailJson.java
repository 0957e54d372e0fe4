/*
 * Mirrors face.json's two fields. Unlike ExpressionClassification's list, face has no default, so
 * getFace returns null until setFace is called.
 */
package com.qianfanyun.base.wedgit.expression.entity;

import java.util.List;

/**
 * face.json: the package's version and its expressions.
 */
public class SmailJson {
    private String version;
    private List<EveryExpression> face;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<EveryExpression> getFace() {
        return face;
    }

    public void setFace(List<EveryExpression> face) {
        this.face = face;
    }
}
