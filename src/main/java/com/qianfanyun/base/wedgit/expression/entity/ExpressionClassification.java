/*
 * Pairs a folder name with its expressions, whose list starts empty rather than null.
 */
package com.qianfanyun.base.wedgit.expression.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The expressions of one folder.
 */
public class ExpressionClassification {
    public String currentDir;
    public List<EveryExpression> allExpression = new ArrayList<>();
}
