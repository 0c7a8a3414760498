package com.hp.hpl.sparta.xpath;

import javassist.runtime.DotClass;

public class TrueExpr extends BooleanExpr
{
  static final TrueExpr INSTANCE = new TrueExpr();

  private TrueExpr()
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
  {
    v.visit(this);
  }

  @Override
  public String toString()
  {
    return "";
  }
}
