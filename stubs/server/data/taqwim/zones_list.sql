-- Zone database of the zone-list source (stand-in sample data): every zone is listed at once.
-- taqwimdata is filled in by the server from zones_list.times, islamic_date and islamic_month from the
-- Hijri calendar.
INSERT INTO state VALUES(1, 'Kelantan', 1);
INSERT INTO state VALUES(2, 'Pulau Pinang', 1);
INSERT INTO taqwim VALUES(1, 'KTN01', 'Kota Bharu', 'Kelantan', 'Malaysia', 'Data contoh', 'http://127.0.0.1:18080/info/taqwim/KTN01');
INSERT INTO taqwim VALUES(2, 'PNG01', 'George Town', 'Pulau Pinang', 'Malaysia', 'Data contoh', 'http://127.0.0.1:18080/info/taqwim/PNG01');
INSERT INTO zone VALUES(1, 'Kota Bharu', 1, 1, 6.1254, 102.2381);
INSERT INTO zone VALUES(2, 'George Town', 2, 2, 5.4141, 100.3288);
