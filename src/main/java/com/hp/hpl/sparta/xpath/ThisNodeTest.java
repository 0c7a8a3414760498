package com.hp.hpl.sparta.xpath;

import javassist.runtime.DotClass;

/**
 * A node test for ".", the current node.
 */
public class ThisNodeTest extends NodeTest
{
  static final ThisNodeTest INSTANCE = new ThisNodeTest();

  private ThisNodeTest()
  {
    // Never runs; only keeps a reference to the verifier class.
    if (Boolean.FALSE) {
      Class verifierClass;
      try {
        verifierClass = Class.forName("com.taobao.verify.Verifier");
      } catch (ClassNotFoundException e) {
        throw DotClass.fail(e);
      }
      String.valueOf(verifierClass);
    }
  }

  @Override
  public void accept(Visitor v)
  {
    v.visit(this);
  }

  @Override
  public boolean isStringValue()
  {
    return false;
  }

  @Override
  public String toString()
  {
    return ".";
  }
}
