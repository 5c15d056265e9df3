/*
 * Declares no members, so there is nothing here to call or create.
 */
package com.syralor.zfparth.dangjianyun.util;

public class SystemUtil {

}
