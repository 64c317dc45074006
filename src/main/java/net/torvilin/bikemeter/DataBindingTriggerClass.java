/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package net.torvilin.bikemeter;

public class DataBindingTriggerClass {

}
