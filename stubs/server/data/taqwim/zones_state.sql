-- Zone database of the state source (stand-in sample data): states, their zones and taqwims.
-- taqwimdata is filled in by the server from zones_state.times, islamic_date and islamic_month from the
-- Hijri calendar.
INSERT INTO state VALUES(1, 'Johor', 0);
INSERT INTO state VALUES(2, 'Selangor', 0);
INSERT INTO state VALUES(3, 'Wilayah Persekutuan', 1);
INSERT INTO taqwim VALUES(1, 'JHR01', 'Johor Bahru, Kota Tinggi', 'Johor', 'Malaysia', 'Data contoh', 'http://127.0.0.1:18080/info/taqwim/JHR01');
INSERT INTO taqwim VALUES(2, 'SGR01', 'Shah Alam, Klang', 'Selangor', 'Malaysia', 'Data contoh', 'http://127.0.0.1:18080/info/taqwim/SGR01');
INSERT INTO taqwim VALUES(3, 'WLY01', 'Kuala Lumpur', 'Wilayah Persekutuan', 'Malaysia', 'Data contoh', 'http://127.0.0.1:18080/info/taqwim/WLY01');
INSERT INTO zone VALUES(1, 'Johor Bahru', 1, 1, 1.4927, 103.7414);
INSERT INTO zone VALUES(2, 'Kota Tinggi', 1, 1, 1.7381, 103.8999);
INSERT INTO zone VALUES(3, 'Shah Alam', 2, 2, 3.0733, 101.5185);
INSERT INTO zone VALUES(4, 'Klang', 2, 2, 3.0449, 101.4456);
INSERT INTO zone VALUES(5, 'Kuala Lumpur', 3, 3, 3.139, 101.6869);
