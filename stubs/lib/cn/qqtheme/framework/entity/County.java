/*
 * Stand-in for AndroidPicker's County: the smallest area.
 */
package cn.qqtheme.framework.entity;

public class County extends Area {
}
