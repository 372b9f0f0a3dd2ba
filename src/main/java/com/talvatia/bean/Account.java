/*
 * Holds the ids of the logged-in account and its user; Lombok generates the getters, setters and
 * both constructors.
 */
package com.talvatia.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Logged-in health-module account.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class Account implements Serializable {
    private long accountId;
    private long userId;
}
