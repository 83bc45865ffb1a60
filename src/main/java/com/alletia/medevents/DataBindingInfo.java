/*
 * Empty class in the app package, with no fields or methods.
 */
package com.alletia.medevents;

public class DataBindingInfo {
}
