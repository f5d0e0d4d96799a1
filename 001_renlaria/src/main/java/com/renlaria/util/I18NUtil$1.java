package com.renlaria.util;
