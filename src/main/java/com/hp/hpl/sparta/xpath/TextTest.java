package com.hp.hpl.sparta.xpath;

import javassist.runtime.DotClass;

/**
 * A node test for "text()", the text of a node.
 */
public class TextTest extends NodeTest
{
  static final TextTest INSTANCE = new TextTest();

  private TextTest()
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
      throws XPathException
  {
    v.visit(this);
  }

  /**
   * Returns true if this node test can produce a node that has a string value.
   */
  @Override
  public boolean isStringValue()
  {
    return true;
  }

  @Override
  public String toString()
  {
    return "text()";
  }
}
