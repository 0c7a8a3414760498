package com.hp.hpl.sparta.xpath;

import javassist.runtime.DotClass;

/**
 * An XPath filter expression comparing the text of a node
 * with a value by the "!=" operator.
 * e.g. [ text() != "1" ]
 */
public class TextNotEqualsExpr extends TextCompareExpr
{
  TextNotEqualsExpr(String value)
  {
    super(value);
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
    return toString("!=");
  }
}
