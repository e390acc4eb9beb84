/*
 * Class with no fields or methods, so instances carry nothing but their type.
 */
package com.beldevo.entity;

public class DeletePlayNodeEvent {
}
