/*
 * Declares no members; an instance holds no data.
 */
package com.torvedor.urview.bean;

public class TimeStruct {
}
