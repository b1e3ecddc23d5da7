package cz.garrolix.androidapi
