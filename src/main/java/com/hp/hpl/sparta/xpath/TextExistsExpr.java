package com.hp.hpl.sparta.xpath;

import javassist.runtime.DotClass;

/**
 * An XPath filter expression that tests whether a node has text.
 * e.g. [text()]
 */
public class TextExistsExpr extends BooleanExpr
{
  static final TextExistsExpr INSTANCE = new TextExistsExpr();

  private TextExistsExpr()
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
  public void accept(BooleanExprVisitor v)
      throws XPathException
  {
    v.visit(this);
  }

  @Override
  public String toString()
  {
    return "[text()]";
  }
}
