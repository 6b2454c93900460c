/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.zenrovia.whiteboard;

public class DataBindingTriggerClass{
}
