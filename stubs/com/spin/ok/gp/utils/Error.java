// Stand-in for OkSpin: the error handed to failure callbacks (nothing fails here).
package com.spin.ok.gp.utils;

public class Error {
}
