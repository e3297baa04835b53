package com.youyi.yyviewsdklibrary;

/** Stand-in for the youyi view SDK: the apps whose signature YYSDK.isRightSign is asked about. */
public enum SignEnum {
    cyvidor
}
