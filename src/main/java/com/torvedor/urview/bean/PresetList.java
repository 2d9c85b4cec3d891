/*
 * Declares no fields or methods; an instance carries no data.
 */
package com.torvedor.urview.bean;

public class PresetList {
}
