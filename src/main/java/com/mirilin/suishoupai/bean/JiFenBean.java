/*
 * Declares no members; an instance of it carries no values.
 */
package com.mirilin.suishoupai.bean;

public class JiFenBean { }
