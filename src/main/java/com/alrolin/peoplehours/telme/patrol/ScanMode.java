package com.alrolin.peoplehours.telme.patrol;

/**
 * How tags are being read: not at all (TM_Default), by NFC (TM_NFC) or by the camera (TM_QRCode).
 */
public enum ScanMode {
    TM_Default,
    TM_NFC,
    TM_QRCode
}
